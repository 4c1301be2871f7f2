/*
 * Maps the field-less response between the Kotlin class and the generated protobuf class. Because
 * neither side carries data, each direction builds a fresh empty instance.
 */
package cosmos.group.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object MsgUpdateGroupMembersResponseMapper : ProtobufTypeMapper<MsgUpdateGroupMembersResponse,
    Tx.MsgUpdateGroupMembersResponse> {
  override val descriptor: Descriptors.Descriptor =
      Tx.MsgUpdateGroupMembersResponse.getDescriptor()

  override val parser: Parser<Tx.MsgUpdateGroupMembersResponse> =
      Tx.MsgUpdateGroupMembersResponse.parser()

  override fun convert(obj: Tx.MsgUpdateGroupMembersResponse): MsgUpdateGroupMembersResponse =
      MsgUpdateGroupMembersResponse()

  /**
   * The builder block sets nothing, so the built message has no fields set.
   */
  override fun convert(obj: MsgUpdateGroupMembersResponse): Tx.MsgUpdateGroupMembersResponse =
      Tx.MsgUpdateGroupMembersResponse.newBuilder().apply {
  }.build()
}
