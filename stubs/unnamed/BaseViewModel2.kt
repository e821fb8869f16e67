// Stand-in for androidx.lifecycle.AndroidViewModel (not served here) under the name BaseViewModel2: a ViewModel made with the application.
package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel

open class BaseViewModel2(application: Application) : ViewModel()
