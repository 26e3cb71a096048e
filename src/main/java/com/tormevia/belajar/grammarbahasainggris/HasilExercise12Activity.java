/*
 * Inherited score display; QuizTest expects Latihan12Activity to open this screen.
 */
package com.tormevia.belajar.grammarbahasainggris;

public class HasilExercise12Activity extends HasilExercise1Activity {
}
