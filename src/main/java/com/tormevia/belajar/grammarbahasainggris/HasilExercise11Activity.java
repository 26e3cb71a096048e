/*
 * Inherited score display; QuizTest expects Latihan11Activity to open this screen.
 */
package com.tormevia.belajar.grammarbahasainggris;

public class HasilExercise11Activity extends HasilExercise1Activity {
}
