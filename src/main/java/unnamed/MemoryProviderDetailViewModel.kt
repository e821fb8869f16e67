package unnamed

import androidx.lifecycle.ViewModel
import com.brilevik.hermesdroid.data.model.MemoryProviderStatusRow
import kotlinx.coroutines.flow.MutableStateFlow

/** A memory provider's detail state: its status row, as fetchMemory finds it. */
data class MemoryProviderDetailState(
    @JvmField val status: MemoryProviderStatusRow? = null,
)

/** A memory provider's detail view model: its state. */
class MemoryProviderDetailViewModel : ViewModel() {
    @JvmField
    val state = MutableStateFlow(MemoryProviderDetailState())
}
