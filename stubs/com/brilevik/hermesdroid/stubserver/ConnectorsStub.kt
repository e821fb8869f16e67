// Stand-in for the Hermes agent server's account connectors (api/connectors…), in memory;
// AgentServerStub hands their requests on to it.
package com.brilevik.hermesdroid.stubserver

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import mockwebserver3.RecordedRequest

/**
 * The connectors an account can be linked through (GitHub, Google Drive, Slack) and the linked
 * accounts, seeded with one GitHub account. A link is an operation: its answer is the operation, not
 * settled; half a second later (the account's sign-in done) the account is added and the operation
 * settles, told over the socket as connection.update through [notify]. Disconnecting removes an
 * account. An unknown connector or account is 404.
 */
internal class ConnectorsStub(private val notify: (String) -> Unit) {
    private class Account(val id: String, val connector: String, val label: String)

    private val catalog = linkedMapOf("github" to "GitHub", "gdrive" to "Google Drive", "slack" to "Slack")
    private val accounts = linkedMapOf("c1" to Account("c1", "github", "octocat"))
    private var nextId = 2

    private fun json(account: Account) = buildJsonObject {
        put("connection_id", account.id); put("connector", account.connector); put("label", account.label); put("status", "connected")
    }

    fun handle(request: RecordedRequest, segments: List<String>): AutomationStub.Reply = synchronized(this) {
        when {
            request.method == "GET" && segments.size == 2 -> AutomationStub.Reply(buildJsonObject {
                put("catalog", buildJsonArray { catalog.forEach { (slug, name) -> add(buildJsonObject { put("slug", slug); put("name", name) }) } })
                put("accounts", buildJsonArray { accounts.values.forEach { add(json(it)) } })
            })
            request.method == "POST" && segments.size == 4 && segments[3] == "connect" -> {
                val name = catalog[segments[2]] ?: return error(404, "Unknown connector: ${segments[2]}")
                val account = Account("c${nextId++}", segments[2], "$name account")
                val opId = "op-${account.id}"
                Thread {
                    Thread.sleep(500)
                    synchronized(this) { accounts[account.id] = account }
                    notify(buildJsonObject {
                        put("jsonrpc", "2.0"); put("method", "connection.update")
                        put("params", buildJsonObject { put("op_id", opId); put("account_owned", true); put("settled", true) })
                    }.toString())
                }.start()
                AutomationStub.Reply(buildJsonObject { put("op_id", opId); put("account_owned", true); put("settled", false) }, 202)
            }
            request.method == "DELETE" && segments.size == 4 && segments[2] == "accounts" ->
                if (accounts.remove(segments[3]) != null) AutomationStub.Reply(JsonObject(emptyMap())) else error(404, "Unknown account: ${segments[3]}")
            else -> error(404, "Not found")
        }
    }
}
