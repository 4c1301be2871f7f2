/*
 * Maps the field-less response between the Kotlin class and the protobuf-generated
 * Tx.MsgCreateVestingAccountResponse. Neither convert reads its argument: each one only creates a
 * new, empty instance of the other type. The descriptor and parser give the protobuf schema and
 * byte parser for this type.
 */
package cosmos.vesting.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import cosmos.vesting.v1beta1.Tx.MsgCreateVestingAccountResponse

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object MsgCreateVestingAccountResponseMapper :
    ProtobufTypeMapper<cosmos.vesting.v1beta1.MsgCreateVestingAccountResponse, MsgCreateVestingAccountResponse> {
    public override val descriptor: Descriptors.Descriptor =
            MsgCreateVestingAccountResponse.getDescriptor()

    public override val parser: Parser<MsgCreateVestingAccountResponse> =
            MsgCreateVestingAccountResponse.parser()

    override fun convert(obj: MsgCreateVestingAccountResponse):
            cosmos.vesting.v1beta1.MsgCreateVestingAccountResponse =
            cosmos.vesting.v1beta1.MsgCreateVestingAccountResponse()

    override fun convert(obj: cosmos.vesting.v1beta1.MsgCreateVestingAccountResponse):
            MsgCreateVestingAccountResponse {
        val builder = MsgCreateVestingAccountResponse.newBuilder()

        
            // With no fields to copy, the untouched builder is built as is.
            return builder.build()
    }
}
