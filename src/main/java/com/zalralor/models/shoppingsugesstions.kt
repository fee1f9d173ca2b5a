/*
 * Typed ArrayList of shopping suggestion items, usable anywhere a list is expected.
 */
package com.zalralor.models

class shoppingsugesstions : ArrayList<shoppingsugesstionsItem>()
