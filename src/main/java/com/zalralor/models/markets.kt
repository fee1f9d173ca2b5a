package com.zalralor.models

/**
 * A list of marketsItem values, with no members of its own.
 */
class markets : ArrayList<marketsItem>()
