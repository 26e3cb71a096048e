/*
 * Inherited score display; QuizTest expects Latihan29Activity to open this screen.
 */
package com.tormevia.belajar.grammarbahasainggris;

public class HasilExercise29Activity extends HasilExercise1Activity {
}
