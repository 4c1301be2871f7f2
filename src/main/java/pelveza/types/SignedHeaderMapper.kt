/*
 * Converts signed headers both ways between the Kotlin class and its protobuf message. The header
 * goes to HeaderMapper and the commit to CommitMapper. SignedHeader's serializer calls this mapper
 * for protobuf encoding and decoding.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object SignedHeaderMapper : ProtobufTypeMapper<SignedHeader, Types.SignedHeader> {

  override val descriptor: Descriptors.Descriptor = Types.SignedHeader.getDescriptor()

  override val parser: Parser<Types.SignedHeader> = Types.SignedHeader.parser()

  override fun convert(obj: Types.SignedHeader): SignedHeader {
    return SignedHeader(
      HeaderMapper.convert(obj.header),
      CommitMapper.convert(obj.commit)
    )
  }

  override fun convert(obj: SignedHeader): Types.SignedHeader {
    // Both fields are always set, because the Kotlin class has no nullable members.
    return Types.SignedHeader.newBuilder().apply {
      header = HeaderMapper.convert(obj.header)
      commit = CommitMapper.convert(obj.commit)
    }.build()
  }
}
