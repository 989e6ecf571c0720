// Stand-in for Minecraft 1.21.1's LivingEntityRenderer: model, features, then the label.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
    protected M model;
    private final List<class_3887<T, M>> features = new ArrayList<>();

    public class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    @Override
    public M getModel() { return model; }

    public final boolean method_4046(class_3887<T, M> feature) { return features.add(feature); }

    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        method_4054(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    public void method_4054(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        float progress = entity.age + tickDelta;
        model.field_3449 = entity.method_5765();
        method_4058(entity, matrices, progress, entity.field_6283, tickDelta, 1.0F);
        matrices.peek().scale(-1, -1, 1).translate(0, -1.501F, 0);
        model.method_2816(entity, 0, 0, tickDelta);
        // Limb values are 0; the game reads the entity's limb animator.
        model.method_2819(entity, 0, 0, progress, entity.method_5791() - entity.field_6283, entity.method_36455());
        // Fixed overlay and color; the game derives them from hurt, death, invisibility.
        model.method_2828(matrices, vertexConsumers.getBuffer(class_1921.entity(method_3931(entity))), light, class_4608.field_21444, -1);
        for (class_3887<T, M> feature : features) {
            feature.method_4199(matrices, vertexConsumers, light, entity, 0, 0, tickDelta, progress, 0, 0);
        }
        matrices.method_22909();
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    protected void method_4058(T entity, class_4587 matrices, float animationProgress, float bodyYaw, float tickDelta, float scale) {
        matrices.method_22907(class_7833.POSITIVE_Y.rotationDegrees(180.0F - bodyYaw));
    }

    @Override
    protected boolean hasLabel(T entity) { return method_4055(entity); }

    /**
     * Just the name test; the game also weighs invisibility and teams.
     */
    protected boolean method_4055(T entity) { return super.hasLabel(entity); }
}
