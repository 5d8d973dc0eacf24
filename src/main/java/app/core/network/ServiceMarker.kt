/*
 * Empty marker interface with no members.
 */
package app.core.network

interface ServiceMarker
