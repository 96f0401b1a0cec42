package app.api.items

import app.data.dao.DownloadDao

/** Holds the downloads DAO for the classes that read the downloads table. */
class DownloadRepository(val dao: DownloadDao)
