/*
 * Inherited score display; QuizTest expects Latihan24Activity to open this screen.
 */
package com.tormevia.belajar.grammarbahasainggris;

public class HasilExercise24Activity extends HasilExercise1Activity {
}
