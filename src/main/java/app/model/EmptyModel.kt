/*
 * Empty class with no fields or methods.
 */
package app.model

class EmptyModel {}
