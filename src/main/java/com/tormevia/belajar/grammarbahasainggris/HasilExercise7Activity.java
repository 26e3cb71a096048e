/*
 * Inherited score display; QuizTest expects Latihan07Activity to open this screen.
 */
package com.tormevia.belajar.grammarbahasainggris;

public class HasilExercise7Activity extends HasilExercise1Activity {
}
