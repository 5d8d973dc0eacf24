package app.common.core.util.wheel.model

/**
 * An entry of a wheel picker (WheelItemView); the wheel shows its showText.
 */
interface WheelItem {
    val showText: String
}
