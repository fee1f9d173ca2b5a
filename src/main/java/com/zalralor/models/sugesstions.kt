/*
 * Typed ArrayList holding sugesstionsItem entries, with no behaviour of its own.
 */
package com.zalralor.models

class sugesstions: ArrayList<sugesstionsItem>()
