package unnamed

import com.brilevik.hermesdroid.data.model.MoaConfigPreset
import com.brilevik.hermesdroid.data.model.MoaConfigResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** ActionDispatcher's MoA preset edits (cases 7 and 8), which the model settings' presets rest on. */
@RunWith(RobolectricTestRunner::class)
class ActionDispatcherTest {
    private val fast = MoaConfigPreset("gpt-x", listOf("gpt-y"))
    private val deep = MoaConfigPreset("gpt-y", emptyList())

    @Test
    fun removingTheDefaultPresetMakesTheFirstRemainingOneTheDefaultAndTheLastOneStays() {
        val selected = ValueHolder("fast")
        val config = ValueHolder(MoaConfigResponse("fast", linkedMapOf("fast" to fast, "deep" to deep)))
        ActionDispatcher(listOf("fast", "deep"), selected, config, 7).invoke()
        assertEquals(MoaConfigResponse("deep", mapOf("deep" to deep)), config.value)
        assertEquals("deep", selected.value)

        ActionDispatcher(listOf("deep"), selected, config, 7).invoke()
        assertEquals(MoaConfigResponse("deep", mapOf("deep" to deep)), config.value)
    }

    @Test
    fun savingAPresetAddsItsAggregatorToItsReferenceModelsUnderItsName() {
        val config = ValueHolder(MoaConfigResponse("fast", mapOf("fast" to fast)))
        ActionDispatcher(deep, config, ValueHolder("deep"), 8).invoke()
        assertEquals(mapOf("fast" to fast, "deep" to MoaConfigPreset("gpt-y", listOf("gpt-y"))), (config.value as MoaConfigResponse).presets)
    }
}
