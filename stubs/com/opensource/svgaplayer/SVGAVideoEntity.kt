// Stand-in for SVGAPlayer's SVGAVideoEntity: a parsed animation, kept as the file's bytes (nothing is decoded for drawing).
package com.opensource.svgaplayer

class SVGAVideoEntity(val cacheKey: String, val data: ByteArray)
