/*
 * Extension that hashes a string's UTF-8 bytes with MD5 and returns 32 lowercase hex characters.
 * If getting or running the digest throws, the original string is returned unchanged.
 */
package app.net

import java.security.MessageDigest

fun String.md5(): String{
    var dwTemp = this
    try {
        val md = MessageDigest.getInstance("MD5") //创建一个提供信息摘要算法的对象，初始化为md5算法对象
        val byteArray: ByteArray
        byteArray = dwTemp.toByteArray(Charsets.UTF_8)
        val md5Bytes = md.digest(byteArray) //计算后获得字节数组,

        val hexValue = StringBuilder()
        for (b in md5Bytes) {
            val value: Int = b.toInt() and 0xff
            val hexStr = Integer.toHexString(value)//字节数组转换为 十六进制 数
            var temp: String = hexStr
            // Pads single-digit bytes so that each byte gives exactly two characters; for example,
            // 0x0a gives "a" and then "0a".
            if (value < 16) {
                temp = "0$hexStr"
            }
            val start = temp.length - 2
            hexValue.append(temp.substring(start))
        }

        dwTemp = hexValue.toString()

    } catch (e: java.lang.Exception) {
    }
    return dwTemp
}
