/*
 * Inherited score display; QuizTest expects Latihan06Activity to open this screen.
 */
package com.tormevia.belajar.grammarbahasainggris;

public class HasilExercise6Activity extends HasilExercise1Activity {
}
