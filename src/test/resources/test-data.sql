-- Rows that no service creates, under fixed uids above those the tests generate.
INSERT INTO app_user (uid, user_id, user_name) VALUES (1001, 'alice', 'Alice Tan'), (1002, 'bob', 'Bob Lee'), (1003, 'carol', 'Carol Ng');
