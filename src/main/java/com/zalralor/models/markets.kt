package com.zalralor.models

class markets : ArrayList<marketsItem>(){
    override fun contains(element: marketsItem): Boolean {
        // Check if markets contains an item equal to [element].
        // Equivalent to `any { it == element }`.
        return super.contains(element)
    }

    override fun indexOf(element: marketsItem): Int {
        // Returns first index of [element], or -1 if the list does not contain element.
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: marketsItem): Int {
        // Returns last index of [element], or -1 if the list does not contain element.
        return super.lastIndexOf(element)
    }

    override fun remove(element: marketsItem): Boolean {
        // Removes first occurrence of [element] from list, if any. Returns true if element was in list.
        return super.remove(element)
    }

    override fun removeAt(index: Int): marketsItem {
        // Removes element at the specified [index] from list and returns it.
        return super.removeAt(index)
    }
}
