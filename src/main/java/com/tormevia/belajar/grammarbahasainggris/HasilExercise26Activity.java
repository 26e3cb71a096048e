/*
 * Inherited score display; QuizTest expects Latihan26Activity to open this screen.
 */
package com.tormevia.belajar.grammarbahasainggris;

public class HasilExercise26Activity extends HasilExercise1Activity {
}
