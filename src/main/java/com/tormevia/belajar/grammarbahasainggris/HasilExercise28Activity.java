/*
 * Inherited score display; QuizTest expects Latihan28Activity to open this screen.
 */
package com.tormevia.belajar.grammarbahasainggris;

public class HasilExercise28Activity extends HasilExercise1Activity {
}
