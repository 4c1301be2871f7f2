/*
 * Maps the empty MsgSoftwareUpgradeResponse to and from its generated Tx counterpart. Since there
 * are no fields to copy, each direction just builds a fresh empty instance.
 */
package cosmos.upgrade.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgSoftwareUpgradeResponseMapper: ProtobufTypeMapper<MsgSoftwareUpgradeResponse, Tx.MsgSoftwareUpgradeResponse> {

    override val descriptor: Descriptors.Descriptor = Tx.MsgSoftwareUpgradeResponse.getDescriptor()
    override val parser: Parser<Tx.MsgSoftwareUpgradeResponse> = Tx.MsgSoftwareUpgradeResponse.parser()

    /**
     * Whatever the input message holds, the result is a new empty response.
     */
    override fun convert(obj: Tx.MsgSoftwareUpgradeResponse): MsgSoftwareUpgradeResponse = MsgSoftwareUpgradeResponse()

    override fun convert(obj: MsgSoftwareUpgradeResponse): Tx.MsgSoftwareUpgradeResponse
            = Tx.MsgSoftwareUpgradeResponse.newBuilder()
        .build()

}
