/*
 * Inherited score display; QuizTest expects Latihan27Activity to open this screen.
 */
package com.tormevia.belajar.grammarbahasainggris;

public class HasilExercise27Activity extends HasilExercise1Activity {
}
