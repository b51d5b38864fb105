package app.data.source.remote.repository

/** The main screen's data source; it has no calls of its own yet. */
class MainRepository
