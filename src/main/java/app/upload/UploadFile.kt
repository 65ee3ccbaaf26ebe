package app.upload

import java.io.InputStream

/** One file of an upload: its form field [name], the [fileName] sent, its declared [size] and how to read it. */
class UploadFile(val name: String, val fileName: String?, val size: Long, val open: () -> InputStream?)
