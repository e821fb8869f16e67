// Stand-in for kotlinx.coroutines' Mutex under an obfuscated name: the real Mutex, unlocked at first.
// PendingRequestHolder holds one as its store.
package unnamed

import kotlinx.coroutines.sync.Mutex

class n34 : Mutex by Mutex()
