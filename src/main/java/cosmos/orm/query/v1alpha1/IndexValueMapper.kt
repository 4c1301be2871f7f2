/*
 * Converts index values between the generated protobuf IndexValue message and the Kotlin
 * IndexValue wrapper, in both directions. Each direction switches on the oneof case and copies
 * only the one set field. Unsigned integers pass through asKotlinType or asJavaType, while
 * timestamps and durations are handed to TimestampMapper and DurationMapper. The descriptor and
 * parser let generic code decode raw bytes into the protobuf form before convert is called.
 */
package cosmos.orm.query.v1alpha1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import google.protobuf.DurationMapper
import google.protobuf.TimestampMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public object IndexValueMapper :
    ProtobufTypeMapper<IndexValue, QueryOuterClass.IndexValue> {
  override val descriptor: Descriptors.Descriptor = QueryOuterClass.IndexValue.getDescriptor()

  override val parser: Parser<QueryOuterClass.IndexValue> = QueryOuterClass.IndexValue.parser()

  // Picks the oneof branch by the proto field number of the value case
  override fun convert(obj: QueryOuterClass.IndexValue): IndexValue = IndexValue(
    mapOf<Int, () -> IndexValue.ValueOneOf>(
      1 to {
        // Each branch sits inside a lambda, so only the chosen branch reads its getter; for
        // example, case 3 reads just obj.str.
        IndexValue.ValueOneOf.Uint(
          obj.uint.asKotlinType
        )
      },
      2 to { IndexValue.ValueOneOf.Int(obj.int) },
      3 to { IndexValue.ValueOneOf.Str(obj.str) },
      4 to { IndexValue.ValueOneOf.Bytes(obj.bytes.toByteArray()) },
      5 to { IndexValue.ValueOneOf.Enum(obj.enum) },
      6 to { IndexValue.ValueOneOf.Bool(obj.bool) },
      7 to {
        IndexValue.ValueOneOf.Timestamp(
          TimestampMapper.convert(obj.timestamp)
        )
      },
      8 to {
        IndexValue.ValueOneOf.Duration(
          DurationMapper.convert(obj.duration)
        )
      },
    ).getValue(obj.valueCase.number).invoke()
  )

  override fun convert(obj: IndexValue): QueryOuterClass.IndexValue {
    val builder = QueryOuterClass.IndexValue.newBuilder()
    val value = obj.value
    when (value) {
      is IndexValue.ValueOneOf.Uint -> {
        builder.uint = value.value.asJavaType
      }
      is IndexValue.ValueOneOf.Int -> {
        builder.int = value.value
      }
      is IndexValue.ValueOneOf.Str -> {
        builder.str = value.value
      }
      is IndexValue.ValueOneOf.Bytes -> {
        // copyFrom copies the array, so later changes to the Kotlin byte array do not reach the
        // built message.
        builder.bytes = ByteString.copyFrom(value.value)
      }
      is IndexValue.ValueOneOf.Enum -> {
        builder.enum = value.value
      }
      is IndexValue.ValueOneOf.Bool -> {
        builder.bool = value.value
      }
      is IndexValue.ValueOneOf.Timestamp -> {
        builder.timestamp = TimestampMapper.convert(value.value)
      }
      is IndexValue.ValueOneOf.Duration -> {
        builder.duration = DurationMapper.convert(value.value)
      }
    }

    return builder.build()
  }
}
