/*
 * Inherited score display; QuizTest expects Latihan23Activity to open this screen.
 */
package com.tormevia.belajar.grammarbahasainggris;

public class HasilExercise23Activity extends HasilExercise1Activity {
}
