// Stand-in for the AppMetrica reporter, with a plain one that keeps what it was sent.
package com.yandex.metrica

interface IReporter {
    fun reportEvent(name: String)
    fun resumeSession()
    fun pauseSession()
}

class Reporter(val key: String) : IReporter {
    val events = mutableListOf<String>()
    val sessions = mutableListOf<String>()

    override fun reportEvent(name: String) { events += name }
    override fun resumeSession() { sessions += "resume" }
    override fun pauseSession() { sessions += "pause" }
}
