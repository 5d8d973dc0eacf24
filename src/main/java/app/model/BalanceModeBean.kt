/*
 * Empty class with no fields; it serves as the type of DietaryModeBean.balanceMode.
 */
package app.model

class BalanceModeBean {}
