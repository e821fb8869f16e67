package unnamed

/** An entry that ResourceEntryCreator builds: its id, category, file name and variant. */
data class ResourceEntry(val id: Long, val category: String, val fileName: String, val variant: String)
