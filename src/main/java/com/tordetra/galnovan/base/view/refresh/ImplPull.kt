package com.tordetra.galnovan.base.view.refresh

/**
 * A header or footer that SpringView pulls into view: it reports its height and hears how far it
 * is pulled and which state the pull is in.
 */
interface ImplPull {

    /** Which edge is being pulled: TOP reveals the header, BOTTOM the footer. */
    enum class ScrollState { NONE, TOP, BOTTOM }

    /**
     * PULL: pulled less than the view's height; RELEASE: far enough that letting go refreshes or
     * loads; LOADING: refreshing or loading; LOAD_CLOSE: done, springing back.
     */
    enum class StateType { NONE, PULL, RELEASE, LOADING, LOAD_CLOSE }

    fun measureHeight(): Int

    /** offset is SpringView's scrollY, maxOffset the furthest it may be dragged. */
    fun onOffsetChanged(offset: Int, maxOffset: Int)

    fun onStateChanged(state: StateType)
}
