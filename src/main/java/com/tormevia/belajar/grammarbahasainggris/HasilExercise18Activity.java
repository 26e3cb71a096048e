/*
 * Inherited score display; QuizTest expects Latihan18Activity to open this screen.
 */
package com.tormevia.belajar.grammarbahasainggris;

public class HasilExercise18Activity extends HasilExercise1Activity {
}
