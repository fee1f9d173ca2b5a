package com.zalralor.models

class shoppingsugesstions : ArrayList<shoppingsugesstionsItem>(){
    override val size: Int
        get() = super.size

    override fun contains(element: shoppingsugesstionsItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: shoppingsugesstionsItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: shoppingsugesstionsItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: shoppingsugesstionsItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): shoppingsugesstionsItem {
        return super.removeAt(index)
    }
}
