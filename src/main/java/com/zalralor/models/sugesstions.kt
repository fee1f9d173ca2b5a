package com.zalralor.models

class sugesstions: ArrayList<sugesstionsItem>(){
    override val size: Int
        get() = super.size

    override fun contains(element: sugesstionsItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: sugesstionsItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: sugesstionsItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: sugesstionsItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): sugesstionsItem {
        return super.removeAt(index)
    }
}
