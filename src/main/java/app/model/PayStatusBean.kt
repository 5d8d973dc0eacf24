/*
 * Field-less type used by DietaryPayBean.payStatus; Gson drops every key of that object.
 */
package app.model

class PayStatusBean
