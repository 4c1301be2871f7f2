/*
 * Converts between the Kotlin BitArray and the generated Types.BitArray message, one field at a
 * time in each direction. The descriptor and parser let the ProtobufTypeMapper base read and write
 * the message bytes.
 */
package pelveza.libs.bits

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType
import pelveza.libs.bits.Types.BitArray

object BitArrayMapper : ProtobufTypeMapper<pelveza.libs.bits.BitArray, BitArray> {
  override val descriptor: Descriptors.Descriptor = BitArray.getDescriptor()
  override val parser: Parser<BitArray> = BitArray.parser()

  override fun convert(obj: BitArray): pelveza.libs.bits.BitArray {
    return pelveza.libs.bits.BitArray(
      bits = obj.bits,
      elems = obj.elemsList.map { it.asKotlinType },
    )
  }

  override fun convert(obj: pelveza.libs.bits.BitArray): BitArray {
    // Inside run, `bits` and `elems` refer to the Kotlin object's fields.
    return obj.run {
      val builder = BitArray.newBuilder()
        .setBits(bits)
        .addAllElems(elems.map { it.asJavaType })

      builder.build()
    }
  }
}
