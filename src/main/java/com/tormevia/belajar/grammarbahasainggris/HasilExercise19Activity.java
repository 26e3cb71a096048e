/*
 * Inherited score display; QuizTest expects Latihan19Activity to open this screen.
 */
package com.tormevia.belajar.grammarbahasainggris;

public class HasilExercise19Activity extends HasilExercise1Activity {
}
