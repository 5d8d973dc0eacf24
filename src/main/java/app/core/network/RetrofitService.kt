/*
 * Empty marker interface with no members; ActivityRouter extends it.
 */
package app.core.network

interface RetrofitService
