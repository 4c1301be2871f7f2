/*
 * Converts the vesting-account creation message between the Kotlin class and the
 * protobuf-generated Tx.MsgCreateVestingAccount, in both directions. The descriptor and parser
 * expose the protobuf type's schema and byte parser. Each convert copies the five fields one by
 * one and hands every coin in the amount list to CoinMapper, so nested coins are converted the
 * same way either way.
 */
package cosmos.vesting.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.v1beta1.CoinMapper
import cosmos.vesting.v1beta1.Tx.MsgCreateVestingAccount

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object MsgCreateVestingAccountMapper :
    ProtobufTypeMapper<cosmos.vesting.v1beta1.MsgCreateVestingAccount, MsgCreateVestingAccount> {
    public override val descriptor: Descriptors.Descriptor = MsgCreateVestingAccount.getDescriptor()

    public override val parser: Parser<MsgCreateVestingAccount> = MsgCreateVestingAccount.parser()

    /**
     * Builds the Kotlin message from the protobuf one, keeping the order of amountList; an empty
     * list gives an empty amount.
     */
    override fun convert(obj: MsgCreateVestingAccount): cosmos.vesting.v1beta1.MsgCreateVestingAccount = 
            cosmos.vesting.v1beta1.MsgCreateVestingAccount(
        fromAddress = obj.fromAddress,
        toAddress = obj.toAddress,
        amount = obj.amountList.map { CoinMapper.convert(it) },
        endTime = obj.endTime,
        delayed = obj.delayed,
        )

    override fun convert(obj: cosmos.vesting.v1beta1.MsgCreateVestingAccount): MsgCreateVestingAccount {
        val builder = MsgCreateVestingAccount.newBuilder()

        
                builder.setFromAddress(obj.fromAddress)
            
            
        
            
                builder.setToAddress(obj.toAddress)
            
            
        
            
                // A fresh builder holds no amount entries, so after this call it has exactly the
                // converted coins, in the same order.
                builder.addAllAmount(obj.amount.map { CoinMapper.convert(it) })
            
            
        
            
                builder.setEndTime(obj.endTime)
            
            
        
            
                builder.setDelayed(obj.delayed)
            
            
        
            return builder.build()
    }
}
