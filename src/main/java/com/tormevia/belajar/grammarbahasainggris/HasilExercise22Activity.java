/*
 * Inherited score display; QuizTest expects Latihan22Activity to open this screen.
 */
package com.tormevia.belajar.grammarbahasainggris;

public class HasilExercise22Activity extends HasilExercise1Activity {
}
