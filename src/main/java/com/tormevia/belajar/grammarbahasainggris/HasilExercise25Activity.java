/*
 * Inherited score display; QuizTest expects Latihan25Activity to open this screen.
 */
package com.tormevia.belajar.grammarbahasainggris;

public class HasilExercise25Activity extends HasilExercise1Activity {
}
