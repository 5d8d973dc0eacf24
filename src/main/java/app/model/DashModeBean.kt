/*
 * Empty class with no fields; DietaryModeBean uses it as the type of dashMode.
 */
package app.model

class DashModeBean {}
