package org.prirorel.app

/** Kinds of text files the file viewer opens, by extension; anything else is TXT. */
enum class FileType(val extension: String) {
    TXT("txt"),
    LOG("log"),
    INI("ini"),
    VBS("vbs"),
    JSON("json"),
    XML("xml"),
    HTML("html");

    companion object {
        @JvmField
        val all: List<FileType> = entries
    }
}
