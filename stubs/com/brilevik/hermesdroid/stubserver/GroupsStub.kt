// Stand-in for the Hermes agent server's group rooms (JSON-RPC over its socket), in memory;
// AgentServerStub hands the groups.* methods on to it.
package com.brilevik.hermesdroid.stubserver

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Group rooms of agent profiles: list, create (members must be profiles), log (events after a
 * sequence number), state, send, stop, approve, disband. A message sent to a room is answered by
 * its members in turn, three seconds apart, each echoing the message before it, for three rounds (or the
 * max rounds that the room's settings in the profile config give); stop
 * ends the answers still to come. Seeded with the room "Team" of default and work.
 */
internal class GroupsStub(private val isProfile: (String) -> Boolean, private val roundsOf: (String) -> Int?) {
    private class Event(val seq: Int, val type: String, val id: String, val memberId: String?, val text: String?, val status: String? = null)

    private class Room(val id: String, val name: String, val members: List<String>) {
        val events = mutableListOf<Event>()
        val pending = mutableListOf<ScheduledFuture<*>>()
        var updatedAt = System.currentTimeMillis() / 1000.0
    }

    private val rooms = LinkedHashMap<String, Room>()
    private val timer = Executors.newSingleThreadScheduledExecutor { Thread(it, "groups-stub").apply { isDaemon = true } }
    private var nextEvent = 1

    init {
        rooms["room-team"] = Room("room-team", "Team", listOf("default", "work"))
    }

    private fun room(params: JsonObject, fail: (String) -> Nothing): Room {
        val id = params.text("room_id") ?: fail("room_id is required")
        return rooms[id] ?: fail("Room not found: $id")
    }

    private fun Room.add(type: String, memberId: String?, text: String?, status: String? = null): Event {
        val event = Event((events.lastOrNull()?.seq ?: 0) + 1, type, "ev-${nextEvent++}", memberId, text, status)
        events += event
        updatedAt = System.currentTimeMillis() / 1000.0
        return event
    }

    private fun Room.active() = pending.any { !it.isDone }

    /** The method's result, or null when it is no groups method; fail answers with an error. */
    @Synchronized
    fun call(method: String, params: JsonObject, fail: (String) -> Nothing): JsonElement? = when (method) {
        "groups.list" -> buildJsonObject {
            putJsonArray("rooms") {
                rooms.values.forEach { r ->
                    add(buildJsonObject {
                        put("room_id", r.id)
                        put("name", r.name)
                        putJsonArray("members") { r.members.forEach { add(member(it)) } }
                        put("latest_seq", r.events.lastOrNull()?.seq ?: 0)
                        put("updated_at", r.updatedAt)
                    })
                }
            }
        }
        "groups.create" -> {
            val id = params.text("room_id") ?: fail("room_id is required")
            val name = params.text("name") ?: fail("A group name is required")
            if (rooms.containsKey(id)) fail("Room exists: $id")
            if (rooms.values.any { it.name.equals(name, ignoreCase = true) }) fail("A group named $name exists")
            val members = (params["members"] as? JsonArray).orEmpty().map {
                (it.jsonObject["profile"] as? JsonPrimitive)?.contentOrNull ?: fail("A member needs a profile")
            }
            if (members.size < 2) fail("A group needs at least two members")
            members.firstOrNull { !isProfile(it) }?.let { fail("Profile not found: $it") }
            rooms[id] = Room(id, name, members)
            buildJsonObject { putJsonObject("room") { put("id", id) } }
        }
        "groups.log" -> {
            val r = room(params, fail)
            val since = (params["since_seq"] as? JsonPrimitive)?.intOrNull ?: 0
            val limit = (params["limit"] as? JsonPrimitive)?.intOrNull ?: 100
            val events = r.events.filter { it.seq > since }.take(limit)
            buildJsonObject {
                putJsonArray("events") {
                    events.forEach { e ->
                        add(buildJsonObject {
                            put("seq", e.seq)
                            put("type", e.type)
                            put("event_id", e.id)
                            e.memberId?.let { put("member_id", it) }
                            putJsonObject("payload") {
                                e.text?.let { put("text", it) }
                                e.status?.let { put("status", it) }
                            }
                        })
                    }
                }
                put("cursor", events.lastOrNull()?.seq ?: since)
            }
        }
        "groups.state" -> {
            val r = room(params, fail)
            buildJsonObject {
                putJsonObject("group") {
                    put("active", r.active())
                    putJsonArray("members") { r.members.forEach { add(member(it)) } }
                }
            }
        }
        "groups.send" -> {
            val r = room(params, fail)
            val text = (params["payload"] as? JsonObject)?.text("text") ?: fail("payload.text is required")
            val sent = r.add("message", null, text)
            answer(r, text)
            buildJsonObject {
                put("event_id", sent.id)
                put("seq", sent.seq)
            }
        }
        "groups.stop" -> {
            val r = room(params, fail)
            val stopped = r.active()
            r.pending.forEach { it.cancel(false) }
            r.pending.clear()
            if (stopped) r.add("turn.settled", null, null, "stopped")
            buildJsonObject { put("stopped", stopped) }
        }
        "groups.approve" -> {
            room(params, fail)
            // No member waits for an approval here.
            buildJsonObject { put("resolved", -1) }
        }
        "groups.disband" -> {
            val r = room(params, fail)
            r.pending.forEach { it.cancel(false) }
            rooms.remove(r.id)
            buildJsonObject { put("disbanded", true) }
        }
        else -> null
    }

    private fun member(profile: String) = buildJsonObject {
        put("member_id", profile)
        put("profile", profile)
        put("handle", profile)
    }

    /** The members answer in turn for the room's rounds, one every three seconds, each echoing the message before it. */
    private fun answer(room: Room, text: String) {
        var previous = text
        var step = 1L
        val rounds = roundsOf(room.name) ?: 3
        repeat(rounds) {
            room.members.forEach { member ->
                val reply = "Echo: $previous"
                previous = reply
                val last = step == rounds.toLong() * room.members.size
                room.pending += timer.schedule({
                    synchronized(this) {
                        room.add("message", member, reply)
                        if (last) room.add("turn.settled", null, null, "done")
                    }
                }, step * 3000, TimeUnit.MILLISECONDS)
                step++
            }
        }
    }

    fun close() = timer.shutdownNow()
}
