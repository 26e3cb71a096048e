/*
 * Inherited score display; QuizTest expects Latihan20Activity to open this screen.
 */
package com.tormevia.belajar.grammarbahasainggris;

public class HasilExercise20Activity extends HasilExercise1Activity {
}
