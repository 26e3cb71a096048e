/*
 * Inherited score display; QuizTest expects Latihan14Activity to open this screen.
 */
package com.tormevia.belajar.grammarbahasainggris;

public class HasilExercise14Activity extends HasilExercise1Activity {
}
