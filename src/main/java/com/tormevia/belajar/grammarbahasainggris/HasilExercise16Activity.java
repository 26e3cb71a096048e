/*
 * Inherited score display; QuizTest expects Latihan16Activity to open this screen.
 */
package com.tormevia.belajar.grammarbahasainggris;

public class HasilExercise16Activity extends HasilExercise1Activity {
}
