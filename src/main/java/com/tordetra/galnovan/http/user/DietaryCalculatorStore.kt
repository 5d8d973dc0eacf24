/*
 * Writes the calculation result into UserModel.calcData, storing null as given.
 */
package com.tordetra.galnovan.http.user

suspend fun UserModel.dietaryCalculatorStore(calc: String?) {
    calcData.value = calc
}
